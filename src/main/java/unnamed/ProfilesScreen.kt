package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.tv.data.model.Profile
import kotlinx.coroutines.flow.first

/** "Salvar", the profile editor's save label (ProfilesScreen.kt:257). */
private val saveLabel = composableLambdaInstance(149562538, false, ComposableLambdaDispatcher(22))

/** "Trocar avatar", the label of the editor's button that shows the avatars (ProfilesScreen.kt:261). */
private val changeAvatarLabel = composableLambdaInstance(178181281, false, ComposableLambdaDispatcher(23))

private val textColor = Color(PlaylistBackgroundColor.primaryTextColor.toULong())
private val secondaryColor = Color(PlaylistBackgroundColor.secondaryTextColor.toULong())

/**
 * The account's profiles, each with its avatar and, for a kids profile, the kids mark. OK on a
 * profile enters the app with it (HomeViewModel.selectProfile); after "Gerenciar perfis" OK opens
 * the profile in the editor instead (ProfileSelectHandler).
 */
@Composable
fun ProfilesScreen(viewModel: HomeViewModel) {
    val managing = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<Profile?>(null) }
    val edited = editing.value
    if (edited != null) {
        ProfileEditScreen(viewModel, edited) { editing.value = null }
        return
    }
    val onProfile = remember(viewModel) { ProfileSelectHandler({ profile: Profile -> viewModel.selectProfile(profile) }, managing, editing, 0) }
    val firstFocus = remember { FocusRequester() }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(PlaylistBackgroundColor.backdropEdgeColor.toULong())),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            ChromeKt.BrandLogo(32, currentComposer, 6)
            Text(if (managing.value) "Escolha o perfil a editar" else "Quem está assistindo?", color = textColor, fontSize = 26.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                viewModel.profiles.forEachIndexed { index, profile ->
                    ProfileCard(profile, { onProfile(profile) }, if (index == 0) Modifier.focusRequester(firstFocus) else Modifier)
                }
            }
            viewModel.error?.let { Text(it, color = secondaryColor, fontSize = 16.sp) }
            AppButton(onClick = { managing.value = !managing.value }, Modifier.width(280.dp)) {
                Text(if (managing.value) "Concluir" else "Gerenciar perfis")
            }
        }
    }
    LaunchedEffect(viewModel.profiles) {
        if (viewModel.profiles.isNotEmpty()) firstFocus.requestFocus()
    }
}

/** A profile on the profiles screen: its avatar, its name and, for a kids profile, "Infantil". */
@Composable
private fun ProfileCard(profile: Profile, onClick: () -> Unit, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .width(120.dp)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(120.dp)
                .border(if (focused) 3.dp else 0.dp, if (focused) textColor else Color.Transparent, RoundedCornerShape(12.dp))
                .padding(4.dp)
                .clip(RoundedCornerShape(10.dp)),
        ) {
            AppUtils.ProfileAvatar(profile, 44, currentComposer, 0)
        }
        Text(profile.name, color = if (focused) textColor else secondaryColor, fontSize = 18.sp, modifier = Modifier.padding(top = 8.dp))
        if (profile.kids) {
            Text("Infantil", color = secondaryColor, fontSize = 13.sp)
        }
    }
}

/**
 * Edits one profile: its name (typed on the TV keyboard) and its avatar, picked from the avatars
 * the app has for the profile's kind ("Trocar avatar"); "Salvar" sends both (profile_rename).
 * "Excluir perfil" asks once more ("Confirmar exclusão") before it deletes the profile. BACK, and
 * each of these, returns to the profiles.
 */
@Composable
fun ProfileEditScreen(viewModel: HomeViewModel, profile: Profile, onBack: () -> Unit) {
    var name by remember(profile.id) { mutableStateOf(profile.name) }
    var avatar by remember(profile.id) { mutableStateOf(profile.avatar) }
    val choosingAvatar = remember { mutableStateOf(false) }
    val confirmingDelete = remember { mutableStateOf(false) }
    val nameFocus = remember { FocusRequester() }
    BackHandler(onBack = onBack)
    Box(
        modifier = Modifier.fillMaxSize().background(Color(PlaylistBackgroundColor.backdropEdgeColor.toULong())),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(20.dp)) {
            Box(Modifier.size(120.dp).clip(RoundedCornerShape(10.dp))) {
                AppUtils.ProfileAvatar(profile.copy(name = name, avatar = avatar), 44, currentComposer, 0)
            }
            TvTextField(
                value = name,
                onValueChange = { name = it },
                label = "Nome",
                modifier = Modifier.width(420.dp),
                maxLength = Int.MAX_VALUE,
                focusRequester = nameFocus,
            )
            // TvButton fills the width it is given, so the three share the row.
            Row(Modifier.width(600.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                AppButton(onClick = { viewModel.renameProfile(profile, name, avatar); onBack() }, Modifier.weight(1f), primary = true, content = composableAs(saveLabel))
                AppButton(onClick = { choosingAvatar.value = !choosingAvatar.value }, Modifier.weight(1f), content = composableAs(changeAvatarLabel))
                AppButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (confirmingDelete.value) {
                            viewModel.deleteProfile(profile)
                            onBack()
                        } else {
                            confirmingDelete.value = true
                        }
                    },
                    content = composableAs(rememberComposableLambda(-1904370078, true, StatefulContentLambda(confirmingDelete, 2))),
                )
            }
            if (choosingAvatar.value) {
                val avatarFocus = remember { FocusRequester() }
                // The tile with the initial ("") comes first, then the pictures.
                val options = remember(profile.kids) { ArrayList(listOf("") + avatarIds(profile.kids)) }
                val onAvatar = ChannelCallback { chosen -> avatar = chosen as String; Unit }
                val item = rememberComposableLambda(1229287273, true, GridItemLambda(options, profile.copy(name = name, avatar = avatar), onAvatar, avatarFocus))
                val rowState = rememberLazyListState()
                LazyRow(state = rowState, modifier = Modifier.width(840.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(options.size, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(item))
                }
                LaunchedEffect(Unit) {
                    // The first avatar exists once the row has laid it out.
                    snapshotFlow { rowState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
                    avatarFocus.requestFocus()
                }
            }
        }
    }
    LaunchedEffect(profile.id) { nameFocus.requestFocus() }
}

/** The avatar ids ChromeKt.avatarUrl knows: kid-1 to kid-20 for a kids profile, else av-1 to av-40. */
private fun avatarIds(kids: Boolean): List<String> =
    if (kids) (1..20).map { "kid-$it" } else (1..40).map { "av-$it" }

/**
 * One avatar the editor offers for [profile]: the profile as it would look with [avatar] ("" is
 * the gradient tile with the initial). The avatar the profile has now is ringed.
 */
@Composable
fun AvatarOption(avatar: String, profile: Profile, onClick: (String) -> Unit, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .size(72.dp)
            .onFocusChanged { focused = it.isFocused }
            .border(
                if (focused) 3.dp else 2.dp,
                if (focused) textColor else if (avatar == profile.avatar) secondaryColor else Color.Transparent,
                CircleShape,
            )
            .clip(CircleShape)
            .clickable { onClick(avatar) },
    ) {
        AppUtils.ProfileAvatar(profile.copy(avatar = avatar), 28, currentComposer, 0)
    }
}

/**
 * A compiled composable lambda (a ComposableLambda or a FunctionN taking the Composer and the
 * changed flags) as the composable function type a library composable takes; Kotlin source has
 * no type for that, hence the unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> composableAs(lambda: Any): T = lambda as T
