/*
 * Pairs each server error kind with a readable message, held in errorType.
 */
package com.solvilin.client.data.response

enum class ServerErrorType(val errorType: String) {
    RequestTimeOut("The request timed out"),
    JsonParsingError("The answer could not be read"),
    UnknownError("Something went wrong")
}
