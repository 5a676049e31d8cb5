/*
 * Gson fills this from one JSON page: the results list holds EarnedProduct records, and the totals
 * and currency sit beside them. next and previous are kept as plain Strings that this class never
 * follows, so any paging is done by the caller using these values. Setters store what they are
 * given, including the list reference itself.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of sold products, with the totals of the period.
 */
@ApiModel(description = "")
public class EarnedProductData implements Serializable {
  
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("currency")
  private String currency = null;
  /**
   * totalProductsSold and totalCommission are taken from the JSON as given. They are not computed
   * from results, and nothing here checks them against the entries on this page.
   */
  @SerializedName("total_products_sold")
  private Integer totalProductsSold = null;
  @SerializedName("total_commission")
  private Double totalCommission = null;
  @SerializedName("results")
  private List<EarnedProduct> results = null;

  @ApiModelProperty("next.")
  public String getNext() {
    return next;
  }
  public void setNext(String next) {
    this.next = next;
  }

  @ApiModelProperty("previous.")
  public String getPrevious() {
    return previous;
  }
  public void setPrevious(String previous) {
    this.previous = previous;
  }

  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @ApiModelProperty("total products sold.")
  public Integer getTotalProductsSold() {
    return totalProductsSold;
  }
  public void setTotalProductsSold(Integer totalProductsSold) {
    this.totalProductsSold = totalProductsSold;
  }

  @ApiModelProperty("total commission.")
  public Double getTotalCommission() {
    return totalCommission;
  }
  public void setTotalCommission(Double totalCommission) {
    this.totalCommission = totalCommission;
  }

  @ApiModelProperty("results.")
  public List<EarnedProduct> getResults() {
    return results;
  }
  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
   */
  public void setResults(List<EarnedProduct> results) {
    this.results = results;
  }


  /**
   * Appends the list through its own toString, which for a standard List prints each EarnedProduct
   * in turn.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EarnedProductData {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("totalProductsSold: ").append(totalProductsSold).append("\n");
    sb.append("totalCommission: ").append(totalCommission).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
