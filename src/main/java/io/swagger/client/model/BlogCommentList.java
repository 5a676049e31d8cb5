/*
 * Holds a list of BlogComment records in results, alongside next and previous strings described as
 * urls. Gson fills all three from the keys next, previous and results. The class fetches nothing
 * itself, so any follow-up request must read next or previous and make the call elsewhere.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * BlogCommentList
 */

@ApiModel(description = "")
public class BlogCommentList implements Serializable {

    /**
     * Null when the key is absent or JSON null; the class does not check that the string is a
     * well-formed url.
     */
    @SerializedName("next")
    private String next = null;

    @SerializedName("previous")
    private String previous = null;

    @SerializedName("results")
    private List<BlogComment> results = null;

    /**
     * next url of blog comments.
     * @return next
     **/
    @ApiModelProperty("next url of blog comments.")
    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * previous url of blog comments.
     * @return previous
     **/
    @ApiModelProperty("previous url of blog comments.")
    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    /**
     * Get results
     * @return results
     **/
    @ApiModelProperty("")
    public List<BlogComment> getResults() {
        return results;
    }

    public void setResults(List<BlogComment> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BlogCommentList {\n");

        sb.append("next: ").append(next).append("\n");
        sb.append("previous: ").append(previous).append("\n");
        // results prints through the list's toString, which calls BlogComment.toString for each
        // element and so nests several lines per comment.
        sb.append("results: ").append(results).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
