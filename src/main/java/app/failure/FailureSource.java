/*
 * Declares one abstract hook through which subclasses return a Throwable.
 */
package app.failure;

//失败情况来源
public abstract class FailureSource
{

    public abstract Throwable tryInternalFastPathGetFailure();

}
