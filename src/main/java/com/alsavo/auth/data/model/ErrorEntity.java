package com.alsavo.auth.data.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The body of a 4xx answer: a message and, per field, what is wrong with it.
 */
public class ErrorEntity {

    @Expose @SerializedName("message") String mMessage;
    @Expose @SerializedName("errors") Map<String, List<String>> mErrors;

    /** The error body of a failed answer; an empty entity when it has none or it can't be read. */
    public static ErrorEntity of(Response<?> response) {
        ErrorEntity error = null;
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), ErrorEntity.class);
            }
        } catch (IOException | JsonParseException ignored) {
        }
        return error == null ? new ErrorEntity() : error;
    }

    public String getMessage() {
        return mMessage;
    }

    /** The first error of the field, or null. */
    public String getFieldError(String field) {
        List<String> errors = mErrors == null ? null : mErrors.get(field);
        return errors == null || errors.isEmpty() ? null : errors.get(0);
    }
}
