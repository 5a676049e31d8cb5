/*
 * Holds one blog record as Gson reads it from or writes it to JSON. Each field is bound to a JSON
 * key by @SerializedName, so the Java and wire names differ for blogSlug, totalLikes,
 * totalComments, isLiked, createDate and coverImage. Every field is a boxed type or an object that
 * starts at null, so a key missing from the JSON leaves its field null rather than zero or false,
 * and callers must check for null before unboxing. The nested boards and owner values are further
 * model objects that Gson fills recursively. The getters and setters only read and write fields,
 * and toString prints them all.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BlogDetail
 */
@ApiModel(description = "")
public class BlogDetail implements Serializable {
  /**
   * Integer rather than int, so a missing "id" key reads back as null instead of 0.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Bound to "blog_slug": the field can be renamed freely, but changing the annotation string
   * breaks the JSON mapping.
   */
  @SerializedName("blog_slug")
  private String blogSlug = null;

  @SerializedName("country")
  private Integer country = null;

  /**
   * Counts use Long, so values beyond the int range still parse; unboxing a null count throws
   * NullPointerException.
   */
  @SerializedName("total_likes")
  private Long totalLikes = null;

  @SerializedName("total_comments")
  private Long totalComments = null;

  /**
   * Boolean, not boolean, so null (key absent) stays distinct from an explicit false.
   */
  @SerializedName("is_liked")
  private Boolean isLiked = null;

  /**
   * Kept as the raw String from the JSON; no date parsing happens in this class.
   */
  @SerializedName("create_date")
  private String createDate = null;

  @SerializedName("cover_image")
  private String coverImage = null;

  /**
   * A single UserBoard under the plural key "boards", so the JSON value must be an object, not an
   * array, for Gson to read it.
   */
  @SerializedName("boards")
  private UserBoard boards = null;

  /**
   * A nested Owner object filled by Gson, not an id number.
   */
  @SerializedName("owner")
  private Owner owner = null;

  @SerializedName("source")
  private Integer source = null;

  /**
   * id of blog.
   * @return id
  **/
  @ApiModelProperty("id of blog.")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * title of blog.
   * @return title
  **/
  @ApiModelProperty("title of blog.")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * slug of blog.
   * @return blogSlug
  **/
  @ApiModelProperty("slug of blog.")
  public String getBlogSlug() {
    return blogSlug;
  }

  public void setBlogSlug(String blogSlug) {
    this.blogSlug = blogSlug;
  }

  /**
   * country of blog.
   * @return country
  **/
  @ApiModelProperty("country of blog.")
  public Integer getCountry() {
    return country;
  }

  public void setCountry(Integer country) {
    this.country = country;
  }

  /**
   * total likes of blog.
   * @return totalLikes
  **/
  @ApiModelProperty("total likes of blog.")
  public Long getTotalLikes() {
    return totalLikes;
  }

  public void setTotalLikes(Long totalLikes) {
    this.totalLikes = totalLikes;
  }

  /**
   * total comments of blog.
   * @return totalComments
  **/
  @ApiModelProperty("total comments of blog.")
  public Long getTotalComments() {
    return totalComments;
  }

  public void setTotalComments(Long totalComments) {
    this.totalComments = totalComments;
  }

  /**
   * is liked.
   * @return isLiked
  **/
  @ApiModelProperty("is liked.")
  public Boolean getIsLiked() {
    return isLiked;
  }

  public void setIsLiked(Boolean isLiked) {
    this.isLiked = isLiked;
  }

  /**
   * create_date.
   * @return createDate
  **/
  @ApiModelProperty("create_date.")
  public String getCreateDate() {
    return createDate;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  /**
   * product_image.
   * @return coverImage
  **/
  @ApiModelProperty("product_image.")
  public String getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  /**
   * Get boards
   * @return boards
  **/
  @ApiModelProperty("")
  public UserBoard getBoards() {
    return boards;
  }

  public void setBoards(UserBoard boards) {
    this.boards = boards;
  }

  /**
   * Get owner
   * @return owner
  **/
  @ApiModelProperty("")
  public Owner getOwner() {
    return owner;
  }

  public void setOwner(Owner owner) {
    this.owner = owner;
  }

  /**
   * id of source .
   * @return source
  **/
  @ApiModelProperty("id of source .")
  public Integer getSource() {
    return source;
  }

  public void setSource(Integer source) {
    this.source = source;
  }


  /**
   * Lists every field on its own line by Java name; null fields print as the text "null", and
   * boards and owner print through their own toString.
   */
  @Override
  public String toString() {
    return "class BlogDetail {\n" +
            "id: " + id + "\n" +
            "title: " + title + "\n" +
            "blogSlug: " + blogSlug + "\n" +
            "country: " + country + "\n" +
            "totalLikes: " + totalLikes + "\n" +
            "totalComments: " + totalComments + "\n" +
            "isLiked: " + isLiked + "\n" +
            "createDate: " + createDate + "\n" +
            "coverImage: " + coverImage + "\n" +
            "boards: " + boards + "\n" +
            "owner: " + owner + "\n" +
            "source: " + source + "\n" +
            "}\n";
  }

}
