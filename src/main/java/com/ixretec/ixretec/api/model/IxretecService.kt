/*
 * Lists the service kinds, each with a string value that toString returns instead of the constant
 * name, so FORMS prints as request_forms.
 */
package com.ixretec.ixretec.api.model

enum class IxretecService(val value: String) {
    ALARM("alarm"),

    COMPAAN("compaan"),
    STOREBAN("storeban"),
    GOALS("goals"),
    CUSTOM("custom"),
    WARNINGS("warnings"),
    ISSUEREPORTING("issueReporting"),
    TURNOVER("turnover"),
    FOOTFALL("footfall"),
    DISCOUNTS("discounts"),
    BOOKING("booking"),
    FORMS("request_forms");

    override fun toString(): String = value

}
