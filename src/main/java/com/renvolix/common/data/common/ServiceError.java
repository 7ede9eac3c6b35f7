/*
 * ServiceError describes a failed service call as a Throwable that carries the raw response body,
 * the parsed standard errors, the HTTP status, the headers and any Retrofit HttpException.
 * getErrorCode and getMessage prefer the code or message of the first standard error. When that is
 * null or blank, they fall back to values read from the HttpException. equals, hashCode and
 * toString each cover all five fields.
 */
package com.renvolix.common.data.common;

import java.util.List;

import okhttp3.Headers;

import retrofit2.HttpException;

import unnamed.Lists;
import unnamed.Preconditions;
import unnamed.TextUtils;

public final class ServiceError extends Throwable {

    /**
     * La respuesta RAW del servicio que ha fallado, acá puede haber cualquier contenido, un HTML
     * un texto sin formato, etc.
     */
    public final String rawBody;

    /**
     * Los errores estándar del servicio devueltos.
     */
    public final List<ServiceStandardError> standardErrors;

    /**
     * El código HTTP de la respuesta.
     */
    public final int statusCode;

    /**
     * Los headers HTTP de la respuesta.
     */
    public final Headers headers;

    /**
     * El error de Retrofit si es que ha sido lanzado.
     */
    public final HttpException httpError;

    public ServiceError(
            final String rawBody,
            final List<ServiceStandardError> standardErrors,
            final int statusCode,
            final Headers headers,
            final HttpException httpError
    ) {
        // No message is passed to Throwable, so the getMessage override below is the only source
        // of the message text.
        super();
        this.rawBody = rawBody;
        this.standardErrors = standardErrors;
        this.statusCode = statusCode;
        this.headers = headers;
        this.httpError = httpError;
    }

    public final String getErrorCode() {
        // For example, if the first error has the code "  ", the blank check rejects it and the
        // HttpException value is used instead; an empty or null list reaches the same fallback.
        final ServiceStandardError firstError = Lists.firstOrNull(standardErrors);
        final String standardError =
                firstError != null
                        ? firstError.getCode()
                        : null;

        return standardError != null && !TextUtils.isBlank(standardError)
                ? standardError
                : String.valueOf(httpError != null ? Integer.valueOf(httpError.g) : null);
    }

    @Override
    public String getMessage() {
        final ServiceStandardError firstError = Lists.firstOrNull(standardErrors);
        final String standardError =
                firstError != null
                ? firstError.getMessage()
                : null;

        // As with the code, a missing httpError gives the string "null" here rather than a null
        // message.
        return standardError != null && !TextUtils.isBlank(standardError)
                ? standardError
                : String.valueOf(httpError != null ? httpError.h : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ServiceError)) return false;
        ServiceError otherError = (ServiceError) other;

        if (!Preconditions.areEqual(rawBody, otherError.rawBody)) return false;
        if (!Preconditions.areEqual(standardErrors, otherError.standardErrors)) return false;
        if (statusCode != otherError.statusCode) return false;
        if (!Preconditions.areEqual(headers, otherError.headers)) return false;
        if (!Preconditions.areEqual(httpError, otherError.httpError)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The fields are combined in the same order that equals compares them, using the usual
        // multiplier 31; httpError adds 0 when it is absent.
        int result = rawBody.hashCode();
        result = 31 * result + standardErrors.hashCode();
        result = 31 * result + statusCode;
        result = 31 * result + headers.hashCode();
        result = 31 * result + (httpError == null
                ? 0
                : httpError.hashCode()
        );

        return result;
    }

    @Override
    public String toString() {
        return "ServiceError" +
                "(" +
                "raw=" + rawBody +
                ", errors=" + standardErrors +
                ", statusCode=" + statusCode +
                ", headers=" + headers +
                ", httpError=" + httpError +
                ")";
    }
}
