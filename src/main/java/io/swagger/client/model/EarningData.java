/*
 * Holds one set of earnings figures as Gson reads them: a currency String, two Double totals, and
 * a data list of EarningDataItem entries with a label and value each. The totals arrive from the
 * JSON and are never summed from data here, so nothing ties them together. Setters store values
 * unchanged, and the list by reference.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Earnings of one year, by month, with the totals.
 */
@ApiModel(description = "")
public class EarningData implements Serializable {
  
  @SerializedName("currency")
  private String currency = null;
  @SerializedName("total_earnings")
  private Double totalEarnings = null;
  /**
   * The key string must match the JSON exactly, letter for letter, or Gson leaves this field null.
   */
  @SerializedName("total_recieved_commission")
  private Double totalRecievedCommission = null;
  @SerializedName("data")
  private List<EarningDataItem> data = null;

  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @ApiModelProperty("total earnings.")
  public Double getTotalEarnings() {
    return totalEarnings;
  }
  public void setTotalEarnings(Double totalEarnings) {
    this.totalEarnings = totalEarnings;
  }

  @ApiModelProperty("total recieved commission.")
  public Double getTotalRecievedCommission() {
    return totalRecievedCommission;
  }
  public void setTotalRecievedCommission(Double totalRecievedCommission) {
    this.totalRecievedCommission = totalRecievedCommission;
  }

  @ApiModelProperty("data.")
  public List<EarningDataItem> getData() {
    return data;
  }
  public void setData(List<EarningDataItem> data) {
    this.data = data;
  }


  /**
   * The data list prints through its own toString, after the totals.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EarningData {\n");
    
    sb.append("currency: ").append(currency).append("\n");
    sb.append("totalEarnings: ").append(totalEarnings).append("\n");
    sb.append("totalRecievedCommission: ").append(totalRecievedCommission).append("\n");
    sb.append("data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
