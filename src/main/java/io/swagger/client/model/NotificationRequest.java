/*
 * Request body with a notification id and an is_all_delete value, bound by Gson to notification_id
 * and is_all_delete. It has the same shape as NotificationId but identifies the item by
 * notification instead of by wishlist product.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class NotificationRequest implements Serializable
{
  @SerializedName("notification_id")
  private Integer notificationId = null;
  /**
   * Integer rather than Boolean, so it is written to JSON as a number. Null leaves it unset.
   */
  @SerializedName("is_all_delete")
  private Integer isAllDelete = null;

   /**
   * notification_id.
   * @return notificationId
  **/
  @ApiModelProperty(value = "wishlist_product_id.")
  public Integer getNotificationId() {
    return notificationId;
  }
  public void setNotificationId(Integer notificationId) {
    this.notificationId = notificationId;
  }

   /**
   * is_all_delete.
   * @return isAllDelete
  **/
  @ApiModelProperty(value = "is_all_delete.")
  public Integer getIsAllDelete() {
    return isAllDelete;
  }
  public void setIsAllDelete(Integer isAllDelete) {
    this.isAllDelete = isAllDelete;
  }


  /**
   * Returns two "name: value" lines inside a "class NotificationRequest" block.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationRequest {\n");

    sb.append("notificationId: ").append(notificationId).append("\n");
    sb.append("isAllDelete: ").append(isAllDelete).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
