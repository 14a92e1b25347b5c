/*
 * Property reference that reads a candidate's supported flag; supportedHeights passes its single
 * INSTANCE to a sequence filter so only tracks the player reports as supported remain.
 */
package com.fenravel.player.core.media;

import kotlin.jvm.internal.PropertyReference1Impl;

final class YoutubeQualitySelection$supportedHeights$1 extends PropertyReference1Impl {
    public static final YoutubeQualitySelection$supportedHeights$1 INSTANCE = new YoutubeQualitySelection$supportedHeights$1();

    public YoutubeQualitySelection$supportedHeights$1() {
        super(YoutubeVideoTrackCandidate.class, "supported", "getSupported()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((YoutubeVideoTrackCandidate) obj).getSupported());
    }
}
