// Stand-in for a shared plug-in library that no registry serves, written from this module's calls.
package com.ohaotian.plugin.base.bo;

import java.util.List;

import lombok.Data;

@Data
public class RspPageBO<T> {
	private int recordsTotal;
	private int total;
	private int pageNo;
	private List<T> rows;
}
