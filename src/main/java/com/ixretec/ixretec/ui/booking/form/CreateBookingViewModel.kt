/*
 * Holds the booking form's state. initialize sets the bookable id and optional time, which starts
 * the bookable, questions and scheme flows and sets the first FormInput. Each later change to
 * formInput (paging, date, slot taps, reset) becomes a new selection result, and a newer input
 * cancels a request still running. selectedSlot and slotPrice are read from each result.
 * bookingLive sends the picked range and the mapped answers as a CreateBooking.
 */
package com.ixretec.ixretec.ui.booking.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.BookingRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.BookingScheme
import com.ixretec.ixretec.api.model.BookingSlotRowSlot
import com.ixretec.ixretec.api.model.BookingSlotSelectionForm
import com.ixretec.ixretec.api.model.BookingSlotSelectionPrice
import com.ixretec.ixretec.api.model.BookingSlotSelectionSelected
import com.ixretec.ixretec.api.model.CreateBooking
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import form.FormQuestion
import form.FormViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import upload.FileUploader

/**
 * The booking form: the bookable, the slots picked in the slot selection (each pick asks the server for the
 * selection form of its page), the answers to the bookable's questions, and the booking made from them.
 */
@Suppress("UNCHECKED_CAST")
class CreateBookingViewModel(
    fileUploader: FileUploader,
    accountRepository: AccountRepository,
    private val bookingRepository: BookingRepository,
    private val bookingApi: BookingApi
) : FormViewModel(fileUploader) {

    /** What the slot selection form is asked for: the page from [from] (epoch seconds) and the picked range. */
    data class FormInput(val bookableId: String, val from: Int?, val startPeriod: String, val endPeriod: String)

    /**
     * This stays null until initialize runs. filterNotNull holds the bookable flow back until
     * then, and flatMapLatest switches to the new bookable when the id changes.
     */
    private val bookableId = MutableStateFlow<String?>(null)
    /**
     * The time the bookables were filtered on. null means none was given.
     */
    private var time: Calendar? = null
    /**
     * null means nobody set it, and isDirty then works it out from the answers and the selection.
     */
    private var dirty: Boolean? = null

    val bookable: Flow<Bookable> = bookableId.filterNotNull().flatMapLatest { bookingRepository.getBookableOnce(it) }

    /**
     * Every read builds a new flow from bookable.
     */
    override val questions: Flow<List<SurveyQuestion>> get() = SurveyQuestionsFlow(bookable)

    val account: LiveData<Account> = accountRepository.getAccountFlow().filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * It has no value until initialize runs. The paging, date and slot methods use !! on it, so
     * calling them earlier throws.
     */
    private val formInput = MutableLiveData<FormInput>()

    /**
     * transformLatest cancels the previous load when a new input arrives, so the newest input's
     * result wins. The casts are there because the helpers are typed on Any.
     */
    private val selection: LiveData<Resource<BookingSlotSelectionForm?>> =
        formInput.asFlow().transformLatest(FlatMapLatest(this)).asLiveData(viewModelScope.coroutineContext)
            as LiveData<Resource<BookingSlotSelectionForm?>>

    val selectedSlot: LiveData<BookingSlotSelectionSelected?> =
        Transformations.map(selection, SelectionExtractor<Any, Any>()) as LiveData<BookingSlotSelectionSelected?>

    val slotPrice: LiveData<BookingSlotSelectionPrice?> =
        Transformations.map(selection, PriceExtractor<Any, Any>()) as LiveData<BookingSlotSelectionPrice?>

    val surveyAnswers: LiveData<List<FormQuestion>> = formQuestions.asLiveData(viewModelScope.coroutineContext)

    fun initialize(bookableId: String, time: Calendar?) {
        // A repeat call with the same id is ignored, including its time, so a recreated screen
        // keeps its selection.
        if (this.bookableId.value == bookableId) return
        this.bookableId.value = bookableId
        this.time = time
        // Worked example: a time of 1,600,000,000,500 ms gives from = 1,600,000,000 seconds. Empty
        // start and end periods mean nothing is picked.
        formInput.value = FormInput(bookableId, time?.let { (it.timeInMillis / 1000).toInt() }, "", "")
        // Refreshes the bookable in the background, with the same seconds passed as a Long.
        viewModelScope.launch { bookingRepository.refreshBookable(bookableId, time?.let { it.timeInMillis / 1000 }) }
    }

    fun selection(): LiveData<Resource<BookingSlotSelectionForm>> = selection as LiveData<Resource<BookingSlotSelectionForm>>

    /**
     * Every call builds a new LiveData over the scheme, and null schemes are skipped.
     */
    fun scheme(): LiveData<BookingScheme> = BookingSchemeFlow(bookable).filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun reportingState(): LiveData<TurnoverReportingViewModel.FormattedTitle> =
        BookableActionFlow(bookable).asLiveData(viewModelScope.coroutineContext)

    fun questionRows(): LiveData<List<FormQuestion>> = surveyAnswers

    fun isFormValid(): Boolean = validateForm()

    /** The time the bookables were filtered on, else now: its slot is scrolled to. */
    fun currentDate(): Date? = (time ?: Calendar.getInstance()).time

    /**
     * Does nothing while the last result has no paging, for example while loading or after an
     * error. Otherwise it moves to paging.next and keeps the picked range.
     */
    fun nextStep() {
        val paging = selection.value?.data?.paging ?: return
        formInput.value = formInput.value!!.copy(from = paging.next)
    }

    fun previousStep() {
        val paging = selection.value?.data?.paging ?: return
        formInput.value = formInput.value!!.copy(from = paging.prev)
    }

    /**
     * Milliseconds become epoch seconds for the page start, and the range is kept.
     */
    fun setDate(date: Date) {
        formInput.value = formInput.value!!.copy(from = (date.time / 1000).toInt())
    }

    /**
     * Clears the range and stays on the current page.
     */
    fun resetSelection() {
        formInput.value = formInput.value!!.copy(startPeriod = "", endPeriod = "")
    }

    /**
     * A tap on a slot: the first picks it, a second on another slot makes the range up to it, a tap on the
     * single picked slot drops it, a tap on an end of a range shrinks it to the other end, any other starts over.
     */
    fun selectSlot(slot: BookingSlotRowSlot) {
        // The current range comes from the last result the server returned. If that result has no
        // data, the tap counts as a first pick.
        val current = selection.value?.data?.selection
        val start = current?.startPeriodKey
        val end = current?.endPeriodKey
        val id = slot.period.id
        // Example with range A..A: tapping A clears it and tapping B gives A..B. With range A..C:
        // tapping A gives C..C, tapping C gives A..A, and tapping B gives B..B.
        val (newStart, newEnd) = when {
            start == null -> id to id
            start == end && id == start -> "" to ""
            start == end -> start to id
            id == start -> end!! to end
            id == end -> start to start
            else -> id to id
        }
        // Set even when the tap clears the selection, so isDirty still reports true.
        dirty = true
        formInput.value = formInput.value!!.copy(startPeriod = newStart, endPeriod = newEnd)
    }

    /** Loads the slot selection form that [input] asks for. */
    suspend fun loadSelection(input: FormInput): Resource<BookingSlotSelectionForm> {
        // Every Throwable is caught, so the caller always gets a Resource and never an exception.
        return try {
            val response = bookingApi.getBookingSlotSelectionForm(input.bookableId, input.from, input.startPeriod, input.endPeriod)
            // A success is wrapped even when the body is null.
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                // For an unsuccessful response, the error comes from ApiResponse built around it.
                // The !! expects ApiResponse to produce one.
                Resource.error(ApiResponse<BookingSlotSelectionForm>(null, response).error!!, null)
            }
        } catch (e: Throwable) {
            // For a thrown error, ApiResponse's error is used, or NETWORK_ERROR when it gives
            // none.
            Resource.error(ApiResponse<BookingSlotSelectionForm>(e).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
        }
    }

    /**
     * An explicit flag wins, so setDirty(false) marks the form clean. Otherwise the form is dirty
     * when there is any answer or a picked start period.
     */
    fun isDirty(): Boolean = dirty ?: (answers.value.isNotEmpty() || selection.value?.data?.selection?.startPeriodKey != null)

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    /** Makes the booking of the picked slots with the answers, once it is observed. */
    val bookingLive: LiveData<Resource<Booking>>
        get() = liveData(viewModelScope.coroutineContext) {
            // Every read of bookingLive returns a new LiveData, and its block runs once that
            // LiveData is observed.
            emit(Resource.loading(null))
            val picked = selection.value?.data?.selection
            val start = picked?.startPeriodKey
            // With no start period picked, it emits a SERVER_ERROR error without sending a
            // request.
            if (start == null) {
                emit(Resource.error(ApiError(Resource.ErrorType.SERVER_ERROR, null), null))
                return@liveData
            }
            // The form answers are mapped to SurveyAnswer values for the submission.
            val answers = MapValuesFunction<Any, Any>().apply(answers.value) as List<SurveyAnswer>
            // For a single slot the end key may be missing, and the start is then used as the end.
            val request = CreateBooking(SurveySubmissionRequest(answers), start, picked.endPeriodKey ?: start)
            // bookableId.value is non-null here only after initialize has run.
            emit(bookingRepository.createBooking(bookableId.value!!, request))
        }
}
