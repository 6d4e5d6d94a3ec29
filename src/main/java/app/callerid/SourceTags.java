package app.callerid;

/** Sources named in the CDOID broadcasts of PacemakerBroadcaster. */
public final class SourceTags {

    /** A scheduled run of the part (CalldoradoJobSchedulerService also names itself by its TAG). */
    public static final String TAG_SCHEDULER = "scheduler";
}
