/*
 * Bundles three company strings that Gson maps to company_name, ceo_name and business_regis_number
 * in JSON. All start null and are set and read by plain accessors with no checks on format or
 * length, and toString prints them in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Company details checked for a corporate payout account.
 */
@ApiModel(description = "")
public class CorporateDataRequest implements Serializable {
  
  @SerializedName("company_name")
  private String companyName = null;
  @SerializedName("ceo_name")
  private String ceoName = null;
  /**
   * A String, not a number, so any separators or leading zeros in the registration number are kept
   * exactly as entered.
   */
  @SerializedName("business_regis_number")
  private String businessRegisNumber = null;

  @ApiModelProperty("company name.")
  public String getCompanyName() {
    return companyName;
  }
  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  @ApiModelProperty("ceo name.")
  public String getCeoName() {
    return ceoName;
  }
  public void setCeoName(String ceoName) {
    this.ceoName = ceoName;
  }

  @ApiModelProperty("business regis number.")
  public String getBusinessRegisNumber() {
    return businessRegisNumber;
  }
  public void setBusinessRegisNumber(String businessRegisNumber) {
    this.businessRegisNumber = businessRegisNumber;
  }


  /**
   * Puts each value on its own line, and prints null for any field still unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CorporateDataRequest {\n");
    
    sb.append("companyName: ").append(companyName).append("\n");
    sb.append("ceoName: ").append(ceoName).append("\n");
    sb.append("businessRegisNumber: ").append(businessRegisNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
