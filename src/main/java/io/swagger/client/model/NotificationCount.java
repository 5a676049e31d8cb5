/*
 * Holds two boxed counters, bound by Gson to new_notification_count and new_message_count. The
 * class only stores and prints them and does no arithmetic.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class NotificationCount implements Serializable
{
  /**
   * Both counts start null, so an unset counter can be told apart from a real count of zero.
   * Adding them as ints without a null check throws NullPointerException.
   */
  @SerializedName("new_notification_count")
  private Integer newNotificationCount = null;
  @SerializedName("new_message_count")
  private Integer newMessageCount = null;

   /**
   * count of new notifications.
   * @return newNotificationCount
  **/
  @ApiModelProperty(value = "count of new notifications.")
  public Integer getNewNotificationCount() {
    return newNotificationCount;
  }
  public void setNewNotificationCount(Integer newNotificationCount) {
    this.newNotificationCount = newNotificationCount;
  }

   /**
   * count of new messages.
   * @return newMessageCount
  **/
  @ApiModelProperty(value = "count of new messages.")
  public Integer getNewMessageCount() {
    return newMessageCount;
  }
  public void setNewMessageCount(Integer newMessageCount) {
    this.newMessageCount = newMessageCount;
  }


  /**
   * For counts of 2 and 5 this yields "class NotificationCount {\nnewNotificationCount:
   * 2\nnewMessageCount: 5\n}\n".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationCount {\n");

    sb.append("newNotificationCount: ").append(newNotificationCount).append("\n");
    sb.append("newMessageCount: ").append(newMessageCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
