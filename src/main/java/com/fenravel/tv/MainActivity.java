/*
 * Sets up edge-to-edge system bars for the window and then hosts the app's Compose content. Bar
 * styles and dark-mode flags feed one API-level-specific implementation, which configures the
 * window before any content is attached; the content step either reuses a ComposeView already at
 * the content root or creates one, registers the activity as view-tree owner where none is set,
 * and installs it.
 */
package com.fenravel.tv;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;
import unnamed.ContentHolder;
import unnamed.DarkModeDetector;
import unnamed.DisplayConstants;
import unnamed.EdgeImpl26;
import unnamed.EdgeImpl28;
import unnamed.EdgeImpl29;
import unnamed.EdgeImpl30;
import unnamed.EdgeImplBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.UpdateScreenKt;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkModeDetector darkModeDetector = DarkModeDetector.INSTANCE;
        // Two styles share the same dark-mode detector: one with zero scrims, one with the
        // EdgeToEdge default light and dark scrims; setUp receives the zero-scrim one first.
        DisplayConstants isLight = new DisplayConstants(0, 0, darkModeDetector);
        DisplayConstants SystemBarStyle = new DisplayConstants(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim(), darkModeDetector);
        View windowDecorView = getWindow().getDecorView();
        Resources resources = windowDecorView.getResources();
        // Both flags come from the same decor view's resources through the same detector, so the
        // status and navigation flags agree.
        boolean statusBarsDark = (Boolean) darkModeDetector.invoke(resources);
        Resources navigationResources = windowDecorView.getResources();
        boolean navigationBarsDark = (Boolean) darkModeDetector.invoke(navigationResources);
        // Pick the edge-to-edge implementation for the running API level
        EdgeToEdgeImpl edgeToEdge;
        // Checks run from the newest level down and the first match wins: on API 29 the first test
        // fails and EdgeImpl29 is chosen; below 26 the base implementation is used.
        if (Build.VERSION.SDK_INT >= 30) {
            edgeToEdge = new EdgeImpl30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new EdgeImpl29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            edgeToEdge = new EdgeImpl28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            edgeToEdge = new EdgeImpl26();
        } else {
            edgeToEdge = new EdgeImplBase();
        }
        Window window = getWindow();
        edgeToEdge.setUp(isLight, SystemBarStyle, window, windowDecorView, statusBarsDark, navigationBarsDark);
        // Layout adjustment runs after setUp, on the same window, before any content view is
        // attached.
        edgeToEdge.adjustLayout(getWindow());
        Function2 content = ContentHolder.contentLambda;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        // If the content root already holds a ComposeView, only its content is replaced. Owner
        // tags and setContentView are then skipped.
        ComposeView composeHost = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeHost != null) {
            composeHost.setParentCompositionContext(null);
            composeHost.setContent(content);
            return;
        }
        ComposeView composeHost2 = new ComposeView(this);
        composeHost2.setParentCompositionContext(null);
        composeHost2.setContent(content);
        View decorView = getWindow().getDecorView();
        // Owner tags go on the decor view only where no owner is already found, and before
        // setContentView attaches the ComposeView, so composition can locate lifecycle, ViewModel
        // store and saved-state owners when it starts.
        if (UpdateScreenKt.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeHost2, layoutParams);
    }
}
