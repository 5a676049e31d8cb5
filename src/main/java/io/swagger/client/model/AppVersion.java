/*
 * Carries an Integer under version_check and a String under latest_version. Gson fills both, and
 * toString prints them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AppVersion
 */

@ApiModel(description = "")
public class AppVersion implements Serializable {

    /**
     * Boxed, so a missing version_check yields null. This class gives no meaning to particular
     * numbers, and == between two Integer objects compares references, not values.
     */
    @SerializedName("version_check")
    private Integer versionCheck = null;

    /**
     * Stored as text, so plain string order is not version order; for example, "1.10" sorts before
     * "1.9".
     */
    @SerializedName("latest_version")
    private String latestVersion = null;

    /**
     * Version Check.
     * @return versionCheck
     **/
    @ApiModelProperty("Version Check.")
    public Integer getVersionCheck() {
        return versionCheck;
    }

    public void setVersionCheck(Integer versionCheck) {
        this.versionCheck = versionCheck;
    }

    /**
     * Latest Version.
     * @return latestVersion
     **/
    @ApiModelProperty("Latest Version.")
    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AppVersion {\n");

        sb.append("versionCheck: ").append(versionCheck).append("\n");
        sb.append("latestVersion: ").append(latestVersion).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
