/*
 * Wraps one list of MyComment entries; the setter stores the caller's list as is and it stays null
 * until set.
 */
package com.dorrovik.mall.entity;

import java.util.List;

public class MyCommentResponse {
	private List<MyComment> storeCommentContentDtoList;

	public List<MyComment> getStoreCommentContentDtoList() {
		return storeCommentContentDtoList;
	}

	public void setStoreCommentContentDtoList(
	      List<MyComment> storeCommentContentDtoList) {
		this.storeCommentContentDtoList = storeCommentContentDtoList;
	}
}
