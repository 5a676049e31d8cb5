/*
 * Request body carrying a name and a residence registration number as plain strings, which Gson
 * writes under name and residence_regis_number.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class PersonalNiceIdRequest implements Serializable
{
  @SerializedName("name")
  private String name = null;
  /**
   * Stored as a String, so any leading zeros and separators in the number are kept exactly as
   * given. The class applies no format check.
   */
  @SerializedName("residence_regis_number")
  private String residenceRegisNumber = null;

   /**
   * name  of peronal nice id.
   * @return name
  **/
  @ApiModelProperty(value = "name  of peronal nice id.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

   /**
   * registeration number of residance
   * @return residenceRegisNumber
  **/
  @ApiModelProperty(value = "registeration number of residance")
  public String getResidenceRegisNumber() {
    return residenceRegisNumber;
  }
  public void setResidenceRegisNumber(String residenceRegisNumber) {
    this.residenceRegisNumber = residenceRegisNumber;
  }


  /**
   * Builds the text from both fields as stored, one line each, with null for any unset field.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PersonalNiceIdRequest {\n");

    sb.append("name: ").append(name).append("\n");
    sb.append("residenceRegisNumber: ").append(residenceRegisNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
