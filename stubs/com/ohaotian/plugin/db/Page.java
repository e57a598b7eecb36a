// Stand-in for a shared plug-in library that no registry serves, written from this module's calls.
package com.ohaotian.plugin.db;

import lombok.Data;

@Data
public class Page<T> {
	private int pageNo;
	private int pageSize;
	private int totalCount;
	private int totalPages;

	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
}
