/*
 * Callback that reports the id of the item the user confirmed to delete.
 */
package com.pridabex.views.boards.board.blog.comment;

@FunctionalInterface
public interface DeleteItemListener {
    void onDelete(int id);
}
