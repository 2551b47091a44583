/*
 * Describes one client failover notification as an EventObject that carries a failover kind and a
 * phase. Each of the two nested enums holds a tag, a description and a numeric index, and offers a
 * lookup from that index back to its constant. toString on the event joins both tags and
 * descriptions into two lines of text.
 */
package com.zensavik.jdbc;

import java.util.EventObject;

/**
 * Enumeration of 1 type of C/S failover(connection) (TT_FO_CONNECTION) and 5 events
 * (BEGIN, END, ABORT, ERROR, REAUTH) for the latter.
 */
public class ClientFailoverEvent extends EventObject {

  public enum FailoverType {
    TT_FO_CONNECTION("TT_FO_SESSION", "ZensaVik C/S Connection Fail Over", 0), ;

    private final String theTag;
    private final String theDescription;
    private final int theIndex;

    private FailoverType(String tag, String description, int i) {
      theTag = tag;
      theDescription = description;
      theIndex = i;
    }

    String getTheTag() {
      return this.theTag;
    }

    String getTheDescription() {
      return this.theDescription;
    }

    int getTheIndex() {
      return this.theIndex;
    }

    /**
     * Scans values() in order and returns the first match, so valueOf(0) gives TT_FO_CONNECTION
     * and any other int throws IllegalArgumentException; this overloads the built-in
     * valueOf(String).
     */
    public static FailoverType valueOf(int theIndex) {
      for (final FailoverType v : values()) {
        if (v.getTheIndex() == theIndex) {
          return v;
        }
      }
      throw new IllegalArgumentException("Cannot be parsed into an enum element : '" + theIndex + "'");
    }

    /**
     * Returns the description, not the constant name, so code that needs the identifier must call
     * name().
     */
    public String toString() {
      return getTheDescription();
    }
  }

  public enum FailoverEvent {
    BEGIN("BEGIN", "C/S Client Failover has begun", 1),
    END("END", "C/S Client Failover has completed successfully", 2),
    ABORT("ABORT", "C/S Client Failover was aborted", 3),
    REAUTH("REAUTH", "C/S Client Failover needs to be reauthorized", 4),
    ERROR("ERROR", "C/S Client Failover failed", 5),
    ;

    private final String theTag;
    private final String theDescription;
    private final int theIndex;

    private FailoverEvent(String tag, String description, int i) {
      theTag = tag;
      theDescription = description;
      theIndex = i;
    }

    String getTheTag() {
      return this.theTag;
    }

    String getTheDescription() {
      return this.theDescription;
    }

    int getTheIndex() {
      return this.theIndex;
    }

    /**
     * Indexes run 1 to 5 and none is 0, so valueOf(3) gives ABORT while valueOf(0) or valueOf(6)
     * throws IllegalArgumentException.
     */
    public static FailoverEvent valueOf(int theIndex) {
      for (final FailoverEvent v : values()) {
        if (v.getTheIndex() == theIndex) {
          return v;
        }
      }
      throw new IllegalArgumentException("Cannot be parsed into an enum element : '" + theIndex + "'");
    }

    public String toString() {
      return getTheDescription();
    }
  }

  private final FailoverType theFailoverType;
  private final FailoverEvent theFailoverEvent;

  /**
   * EventObject rejects a null source with IllegalArgumentException; type and event are stored
   * unchecked, and a null one makes toString throw NullPointerException.
   */
  public ClientFailoverEvent(Object source, FailoverType type, FailoverEvent event) {
    super(source);
    theFailoverType = type;
    theFailoverEvent = event;
  }

  public FailoverType getTheFailoverType() {
    return theFailoverType;
  }

  public FailoverEvent getTheFailoverEvent() {
    return theFailoverEvent;
  }

  /**
   * For event END the second line reads "Client Failover event: END (C/S Client Failover has
   * completed successfully )", with a space before the closing parenthesis.
   */
  public String toString() {
    final StringBuffer sb = new StringBuffer(256);
    sb.append("Client Failover type: ");
    sb.append(theFailoverType.getTheTag());
    sb.append(" (");
    sb.append(theFailoverType.getTheDescription());
    sb.append(" )\n");
    sb.append("Client Failover event: ");
    sb.append(theFailoverEvent.getTheTag());
    sb.append(" (");
    sb.append(theFailoverEvent.getTheDescription());
    sb.append(" )");

    return sb.toString();
  }
}
