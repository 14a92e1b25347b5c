/*
 * Property reference that reads a candidate's height as a boxed Integer; supportedHeights maps
 * supported candidates through its single INSTANCE to get their heights.
 */
package com.fenravel.player.core.media;

import kotlin.jvm.internal.PropertyReference1Impl;

final class YoutubeQualitySelection$supportedHeights$2 extends PropertyReference1Impl {
    public static final YoutubeQualitySelection$supportedHeights$2 INSTANCE = new YoutubeQualitySelection$supportedHeights$2();

    public YoutubeQualitySelection$supportedHeights$2() {
        super(YoutubeVideoTrackCandidate.class, "height", "getHeight()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((YoutubeVideoTrackCandidate) obj).getHeight());
    }
}
