/*
 * Holds a creation timestamp as whole epoch seconds plus a separate nanosecond part, both public
 * longs with plain accessors and no validation.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

@Keep
public class CreateTime {

  /** epochSecond time */
  public long epochSecond;

  /** nanosecond */
  public long nano;

  public long getEpochSecond() {
    return epochSecond;
  }

  public long getNano() {
    return nano;
  }

  public void setEpochSecond(int epochSecond) {
    this.epochSecond = epochSecond;
  }

  public void setNano(long nano) {
    this.nano = nano;
  }
}
