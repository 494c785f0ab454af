/*
 * Turns the result of an API call into one object that holds the status code, the body or an
 * ApiError, and the pagination links. The result can be a Retrofit Response or a thrown Throwable.
 * Failed responses are sorted into error types: 403 is FORBIDDEN, 404 is NOTFOUND and every other
 * status is SERVER_ERROR. An IOException gives NETWORK_ERROR with code 500. Some failures are
 * recorded to Crashlytics. getNextPage reads the page number from the rel "next" link, which only
 * the Response constructor can fill.
 */
package com.ixretec.ixretec.api.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.andretietz.retroauth.AuthenticationCanceledException;
import com.ixretec.ixretec.api.model.HttpError;
import com.ixretec.ixretec.mvp.Resource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A class to handle the information about pagination in the response header.
 */
public class ApiResponse<T> {
    /**
     * Holds the HTTP status, or the HttpException code, or 500 for any other Throwable.
     * isSuccessful decides only from this value.
     */
    public final int code;
    /**
     * Null on every failure path. It can also be null on success when the response has no body.
     */
    @Nullable
    public final T body;
    /**
     * Null only when the Response constructor saw a successful response.
     */
    @Nullable
    public final ApiError error;
    /**
     * Maps each rel name to its URL. It is an immutable empty map when there is no Link header,
     * and in both Throwable constructors.
     */
    @NonNull
    public final Map<String, String> links;
    public static final String NEXT_LINK = "next";

    /**
     * Group 1 is the text inside the angle brackets and group 2 is the rel name, which may hold
     * only letters and digits. For example, <x?page=3>; rel="next" gives next mapped to x?page=3.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    /**
     * Captures the digits after the first page= in the link.
     */
    public static final Pattern PAGE_PATTERN = Pattern.compile("page=(\\d+)");

    /**
     * The request is used only to tag Crashlytics with its path, and it may be null.
     */
    public ApiResponse(Request request,Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            error = null;

        } else {
            HttpError httpError = null;
            // The error body is parsed as HttpError JSON. A JsonParseException leaves httpError
            // null, and the error is still classified by its status code.
            if (response.errorBody() != null) {
                try {
                    httpError = new Gson().fromJson(response.errorBody().charStream(), HttpError.class);
                } catch (JsonParseException jex){
                    // failed parse error
                }
            }
            String message = null;
            if (httpError==null || httpError.getMessage().trim().length() == 0) {
                message = response.message();
            }
            // 401 and 403 are kept out of Crashlytics. Any other failure is recorded as an
            // HttpException built from the response, tagged with url_path when the request is
            // known.
            if(code!=401 && code!=403) {
                if(request!=null){
                   FirebaseCrashlytics.getInstance().setCustomKey("url_path", request.url().encodedPath());
                }
                FirebaseCrashlytics.getInstance().recordException(new HttpException(response));
            }
            // Only 403 and 404 get their own types. Every other failing status, 401 and 400
            // included, becomes SERVER_ERROR, with the parsed HttpError attached or null.
            if(code==403){
                error = new ApiError(Resource.ErrorType.FORBIDDEN, httpError);
            }else
            if(code==404){
                error = new ApiError(Resource.ErrorType.NOTFOUND, httpError);
            }else {
                error = new ApiError(Resource.ErrorType.SERVER_ERROR, httpError);
            }
            body = null;
        }
        // The Link header is parsed for both successful and failed responses. OkHttp looks up
        // header names without regard to case.
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            // Every match adds rel to URL. If a rel appears twice, the later URL replaces the
            // earlier one.
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }


    /**
     * Used when the call threw instead of returning a response. Its request supplies the url_path
     * recorded with the reported exception.
     */
    public ApiResponse(Request request,Throwable error) {
        Throwable throwable=error;
        // An authentication cancellation that has a cause is unwrapped, so an HTTP or IO failure
        // during authentication is classified by that cause.
        if(error instanceof AuthenticationCanceledException){
            if(error.getCause()!=null) {
                throwable=error.getCause();
            }
        }


        // Only the status code is available here. No HttpError is parsed, so the detail is null.
        // 403 maps to FORBIDDEN, 404 to NOTFOUND, and 400 and every other code to SERVER_ERROR.
        if (throwable instanceof HttpException) {
            code = ((HttpException) throwable).code();
                if(code==403){
                this.error = new ApiError(Resource.ErrorType.FORBIDDEN, null);
            }else if (code==400){

                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }else if(code==404){
                this.error = new ApiError(Resource.ErrorType.NOTFOUND, null);
            }else{
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }
        } else if (throwable instanceof IOException) {
            // Code 500 makes isSuccessful false for network failures.
            code = 500;
            this.error = new ApiError(Resource.ErrorType.NETWORK_ERROR, null);
        } else {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
        }
        // Records network errors. It also records an AuthenticationCanceledException that survived
        // unwrapping because it had no cause, as long as its message differs from the user-cancel
        // text. Such a cancellation always falls to SERVER_ERROR.
        if(this.error.getErrorType()== Resource.ErrorType.NETWORK_ERROR ||(throwable instanceof AuthenticationCanceledException && !throwable.getMessage().equals("user canceled the login!") && this.error.getErrorType()== Resource.ErrorType.SERVER_ERROR)) {
            FirebaseCrashlytics.getInstance().setCustomKey("url_path", request.url().encodedPath());
            FirebaseCrashlytics.getInstance().recordException(throwable);
            throwable.toString();
        }
        // Failed calls carry no body and no links, so getNextPage returns null for them.
        body = null;
        links = Collections.emptyMap();
    }

    /**
     * Classifies the Throwable exactly as the constructor above does. When it reports to
     * Crashlytics, it sets no url_path key, because there is no request.
     */
    public ApiResponse(Throwable error) {
        Throwable throwable=error;
        if(error instanceof AuthenticationCanceledException){
            if(error.getCause()!=null) {
                throwable=error.getCause();
            }
        }

        if (throwable instanceof HttpException) {
            code = ((HttpException) throwable).code();
            if(code==403){
                this.error = new ApiError(Resource.ErrorType.FORBIDDEN, null);
            }else if (code==400){
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }else if(code==404){
                this.error = new ApiError(Resource.ErrorType.NOTFOUND, null);
            }else{
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }
        } else if (throwable instanceof IOException) {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.NETWORK_ERROR, null);
        } else {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
        }
        if(this.error.getErrorType()== Resource.ErrorType.NETWORK_ERROR ||(throwable instanceof AuthenticationCanceledException && !throwable.getMessage().equals("user canceled the login!") && this.error.getErrorType()== Resource.ErrorType.SERVER_ERROR)) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            throwable.toString();
        }
        body = null;
        links = Collections.emptyMap();
    }


    /**
     * Decides from the status range 200 to 299, not from error. For example, 204 counts as
     * successful.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * Looks up the next link, finds the first page= run of digits and parses it. For example,
     * x?page=3 gives 3. It returns null when there is no next link or no page value. It also
     * returns null when the digits overflow int and throw NumberFormatException.
     */
    @Nullable
    public Integer getNextPage() {
        String next = links.get(NEXT_LINK);
        if (next == null) {
            return null;
        }
        Matcher matcher = PAGE_PATTERN.matcher(next);
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException ex) {
            StringBuilder builder = new StringBuilder();
            builder.append("cannot parse next page from ").append(next);
            return null;
        }
    }

}
