/*
 * Carries the four payout account values as a plain bean whose fields Gson fills from, or writes
 * to, the snake_case JSON keys named in each SerializedName annotation. Every field starts null
 * and stays null when its key is absent, so callers must check before unboxing. The getters and
 * setters only read and assign, and nothing validates or links the values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Bank account into which a member's earnings are paid.
 */
@ApiModel(description = "")
public class AccountDetailRequest implements Serializable {
  
  @SerializedName("account_holder")
  private String accountHolder = null;
  @SerializedName("account_number")
  private String accountNumber = null;
  /**
   * Bank is held as a boxed Integer id rather than as text; bank_name is a separate field, and
   * nothing here keeps the two in step.
   */
  @SerializedName("bank")
  private Integer bank = null;
  @SerializedName("bank_name")
  private String bankName = null;

  @ApiModelProperty("account holder.")
  public String getAccountHolder() {
    return accountHolder;
  }
  public void setAccountHolder(String accountHolder) {
    this.accountHolder = accountHolder;
  }

  @ApiModelProperty("account number.")
  public String getAccountNumber() {
    return accountNumber;
  }
  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  @ApiModelProperty("bank.")
  public Integer getBank() {
    return bank;
  }
  public void setBank(Integer bank) {
    this.bank = bank;
  }

  @ApiModelProperty("bank name.")
  public String getBankName() {
    return bankName;
  }
  public void setBankName(String bankName) {
    this.bankName = bankName;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountDetailRequest {\n");
    
    // Each line uses the field's Java name, not its JSON key, and a null field prints as the word
    // null.
    sb.append("accountHolder: ").append(accountHolder).append("\n");
    sb.append("accountNumber: ").append(accountNumber).append("\n");
    sb.append("bank: ").append(bank).append("\n");
    sb.append("bankName: ").append(bankName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
