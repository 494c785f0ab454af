/*
 * These are the callbacks a survey box fires: onStart from its start button, onOpen from its
 * results button or link.
 */
package survey.ui

interface SurveyListener {
    fun onStart()
    fun onOpen()
}
