/*
 * Declares the shared default time unit, days, as an interface constant.
 */
package app.base;

import java.util.concurrent.TimeUnit;

public interface TimeConstants
{
    TimeUnit defaultUnit = TimeUnit.DAYS;
}
