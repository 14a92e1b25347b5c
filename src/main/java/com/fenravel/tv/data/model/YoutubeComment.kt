package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Yorum.
 */
@Serializable
data class YoutubeComment(
    val id: String = "",
    val author: String = "",
    val authorThumbnail: String = "",
    val text: String = "",
    val publishedTime: String = "",
    val likeCount: String = "",
    /** Yanıt sayısı. */
    val replyCount: Int = 0,
    /** Yanıt continuation token'ı. */
    val repliesContinuation: String = ""
)
