/*
 * Callback that receives a completed task's TaskResult carrying a value of type R.
 */
package rs.torsalix.corelibrary.base;

public interface ITaskResult<R> {
    void onTaskComplete(TaskResult<R> taskResult);


}
