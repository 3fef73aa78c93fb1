/*
 * Eagerly built singleton that, on loadConfigToDraft, keeps a reference to the shared DraftEditer.
 */
package com.belralix.hd.editor.utils;

/**
 *  Bind all the configuration
 */
public class ConfigureLoader {

    private static final String TAG = "ConfigureLoader";

    /**
     * Created when the class loads, so getInstance needs no lock or null check.
     */
    private static ConfigureLoader sInstance = new ConfigureLoader();

    private DraftEditer mDraftEditer;

    private ConfigureLoader() {}

    public static ConfigureLoader getInstance() {
        return sInstance;
    }

    public void loadConfigToDraft() {
        mDraftEditer = DraftEditer.getInstance();
    }

    public void saveConfigFromDraft() {
    }
}
