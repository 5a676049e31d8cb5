/*
 * Carries a language code, a time value and a list of LanguageKeyValue entries, each bound by Gson
 * to its JSON key (lang, time, values). The accessors only read and replace the fields, and
 * toString prints all three in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class LanguageCollection implements Serializable
{
  @SerializedName("lang")
  private String lang = null;
  @SerializedName("time")
  private Integer time = null;
  /**
   * The list is stored exactly as passed to setValues, not copied, so later changes through the
   * caller's reference show up here. It stays null until set.
   */
  @SerializedName("values")
  private List<LanguageKeyValue> values = null;

   /**
   * lang.
   * @return lang
  **/
  @ApiModelProperty(value = "lang.")
  public String getLang() {
    return lang;
  }
  public void setLang(String lang) {
    this.lang = lang;
  }

   /**
   * time.
   * @return time
  **/
  @ApiModelProperty(value = "time.")
  public Integer getTime() {
    return time;
  }
  public void setTime(Integer time) {
    this.time = time;
  }

   /**
   * values.
   * @return values
  **/
  @ApiModelProperty(value = "values.")
  public List<LanguageKeyValue> getValues() {
    return values;
  }
  public void setValues(List<LanguageKeyValue> values) {
    this.values = values;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LanguageCollection {\n");

    sb.append("lang: ").append(lang).append("\n");
    sb.append("time: ").append(time).append("\n");
    sb.append("values: ").append(values).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
