/*
 * Gson model for the update section of the start-up reply: the installed and latest version codes,
 * plus two flags saying whether an update is required or only offered.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdate {
    /**
     * These are primitives, so a missing key leaves 0 or false. An absent value therefore reads
     * the same as an explicit 0 or false sent by the server.
     */
    @SerializedName("InstalledVersionCode")
    @Expose
    private int installedVersionCode;
    @SerializedName("LatestVersionCode")
    @Expose
    private int latestVersionCode;
    @SerializedName("IsForceUpdate")
    @Expose
    private boolean isForceUpdate;
    @SerializedName("IsOptionalUpdate")
    @Expose
    private boolean isOptionalUpdate;

    public int getInstalledVersionCode() {
        return installedVersionCode;
    }

    public void setInstalledVersionCode(int installedVersionCode) {
        this.installedVersionCode = installedVersionCode;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isIsOptionalUpdate() {
        return isOptionalUpdate;
    }

    public void setIsOptionalUpdate(boolean isOptionalUpdate) {
        this.isOptionalUpdate = isOptionalUpdate;
    }
}
