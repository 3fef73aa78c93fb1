/*
 * Holds four lists of BaseDataItem entries, one per code category, set and read through plain
 * getters and setters. Nothing here validates, copies or fills the lists, so each getter returns
 * exactly the list object last passed to its setter, or null if none was set.
 */
package com.cydadex.libvid.entity;

import java.util.List;

public class BaseDataInfo {

    /**
     * The fields are capitalised and each setter assigns without a this prefix; that works only
     * because the lower-case parameter names differ from the field names.
     */
    private List<BaseDataItem> EnumLiveStatus;
    private List<BaseDataItem> PartyMemeberType;
    private List<BaseDataItem> Sex;
    private List<BaseDataItem> MeetingType;

    public List<BaseDataItem> getEnumLiveStatus() {
        return EnumLiveStatus;
    }

    public void setEnumLiveStatus(List<BaseDataItem> enumLiveStatus) {
        EnumLiveStatus = enumLiveStatus;
    }

    public List<BaseDataItem> getPartyMemeberType() {
        return PartyMemeberType;
    }

    public void setPartyMemeberType(List<BaseDataItem> partyMemeberType) {
        PartyMemeberType = partyMemeberType;
    }

    public List<BaseDataItem> getSex() {
        return Sex;
    }

    public void setSex(List<BaseDataItem> sex) {
        Sex = sex;
    }

    public List<BaseDataItem> getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(List<BaseDataItem> meetingType) {
        MeetingType = meetingType;
    }
}
