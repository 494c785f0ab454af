package com.ixretec.ixretec.api.model

import od.c_2

data class IssueReportingConfig(
        @c_2("service_config_type")
        val configType: String,
        @c_2("issue_prefix")
        val issuePrefix: String,
        @c_2("note_general")
        val noteGeneral: String?,
        @c_2("note_report_issue")
        val noteReportIssue: String?,
        @c_2("assignee_group")
        val assigneeGroup: QuickList?
) : ServiceConfig()
