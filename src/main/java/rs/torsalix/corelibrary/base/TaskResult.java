/*
 * Serializable holder for a task outcome, the type that ITaskResult.onTaskComplete receives: a
 * result value, an integer result code and an error message, each read and written through plain
 * accessors. Serializing it only succeeds if the stored result is itself serializable.
 */
package rs.torsalix.corelibrary.base;

import java.io.Serializable;

public class TaskResult<R> implements Serializable {
    protected R Result;
    protected int ResultCode;
    protected String ErrorMessage;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public R getResult() {
        return Result;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setResult(R result) {
        Result = result;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

}
