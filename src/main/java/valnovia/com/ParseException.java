/*
 * Checked exception for parse errors that stores its own cause; printStackTrace prints the
 * combined message, then the cause's stack trace.
 */
package valnovia.com;

public final class ParseException extends Exception {

    private Throwable cause;

    public ParseException(String message, XmlLocation location,Throwable cause) {
        // Null parts are dropped, so message "bad" with no location or cause gives "bad ".
        super((message == null ? "" : message + " ") +
              (location == null ? "" : "(position:" + location.getPosition() + ") ") +
              (cause == null ? "" : "caused by: " + cause));
        this.cause = cause;
    }

    public final void printStackTrace() {
    if (this.cause == null) {
        super.printStackTrace();
    } else {
        // Holding the System.err lock keeps the message and the nested trace together.
        synchronized (System.err) {
        System.err.println(super.getMessage()+ "; nested exception is:");
        this.cause.printStackTrace();
        }
    }
    }
}
