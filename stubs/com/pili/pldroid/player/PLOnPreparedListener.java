// Replaces Qiniu PLDroid Player's PLOnPreparedListener: told when a player has its media ready.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
