// Stand-in for the workflow system's message, written from this module's calls.
package com.elreno.workflow.task.busin.service.bo;

public class QueryTodoTaskProcInstMapReqBO {
}
