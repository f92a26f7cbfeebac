/*
 * Int event codes; NO_ROOT here is 1001, unlike RequestStatus.NO_ROOT, which is 401.
 */
package com.sytelor.business.constants;

public class EventConstants {
    public final static int NO_ROOT = 1001;
    public final static int REFRESH_ACCESS = 1002;
}
