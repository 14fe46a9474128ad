package net.renralix.app.apilibs.utils

class NetWorkError : Exception {

    constructor(exception: Throwable?, type: Int) : super() {
        this.exception = exception
        this.type = type
    }

    constructor(detailMessage: String?, type: Int) : super(detailMessage) {
        this.type = type
    }

    /**
     * Set only by the Throwable constructor.
     */
    private var exception: Throwable? = null

    private var type: Int = 0

    /**
     * Uses the wrapped exception's message when present, otherwise the detail message; an empty
     * string is returned when the chosen message is null.
     */
    override val message: String
        get() {
            return if (exception != null) {
                exception!!.message ?: ""
            } else super.message ?: ""
        }

    companion object {
        const val PARSE_ERROR = 0
        const val TIME_OUT_ERROR = 1
        const val NO_CONNECT_ERROR = 1
        const val AUTH_ERROR = 2
        const val NO_DATA_ERROR = 3
        const val BUSINESS_ERROR = 4
        const val OTHER_ERROR = 5
        const val TOKEN_ERROR = 6
    }
}
