// Stand-in for Play services' cloud messaging client: registration gives a new random id, and a
// message's type is read from its "message_type" extra.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
  public static final String MESSAGE_TYPE_MESSAGE = "gcm";
  public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
  public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

  public static GoogleCloudMessaging getInstance(Context context) {
    // A new object each call; the real getInstance returns one shared instance.
    return new GoogleCloudMessaging();
  }

  public String register(String... senderIds) throws IOException {
    if (senderIds.length == 0)
      throw new IOException("no sender id");
    return UUID.randomUUID().toString();
  }

  public String getMessageType(Intent intent) {
    String type = intent.getStringExtra("message_type");
    return type != null ? type : MESSAGE_TYPE_MESSAGE;
  }
}
