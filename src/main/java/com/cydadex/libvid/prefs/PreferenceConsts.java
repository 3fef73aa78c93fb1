/*
 * Two public String constants shared as key names.
 */
package com.cydadex.libvid.prefs;

public class PreferenceConsts {
	public static final String SHARE_STATE = "share_state";
	public static final String EDIT_PREVIEW_EFFECT = "edit_preview_effect";

}
