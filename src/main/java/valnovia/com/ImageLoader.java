/*
 * Downloads one image over HTTP on the thread that calls run() and decodes it into a Picture.
 * run() opens the connection, rejects status codes 400 to 500 with an error message, reads the
 * body in 256-byte chunks and decodes it. close() is called from run's finally block and may also
 * be called from another thread; it clears the loading flag so the read loop stops, then closes
 * the connection and stream. A static failure counter, shared by all loaders, is reset after each
 * load that raises no exception and incremented on each exception.
 */
package valnovia.com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;

import unnamed.Picture;

public final class ImageLoader implements Runnable {
   private String urlstring;
   private Picture tempimage;
   private InputStream inputStream = null;
   private HttpConnection connection = null;
   private boolean loading;
   private String error = null;
   /**
    * Shared by all instances; run() sets it back to 0 after any load without an exception,
    * including one cut short through close().
    */
   private static int failureCount = 0;

   public static int getFailureCount() {
      return failureCount;
   }

   public static void incrementFailures() {
      ++failureCount;
   }

   public final boolean isLoading() {
      return this.loading;
   }

   public final String getError() {
      return this.error;
   }

   public ImageLoader(Object owner, String url) {
      this.urlstring = url;
   }

   public final void close() {
      this.loading = false;
      if(this.connection != null) {
         try {
            this.connection.close();
         } catch (IOException e) {
         }
      }

      if(this.inputStream != null) {
         try {
            this.inputStream.close();
         } catch (IOException e) {
         }
      }

   }

   public final void run() {
      // Set before the connection opens, so isLoading() is true for the whole download and false
      // again once close() runs.
      this.loading = true;

      try {
         this.connection = NetworkConnector.openConnection(this.urlstring);
         this.inputStream = this.connection.openInputStream();
         int responseCode;
         // Any status from 400 through 500 inclusive counts as missing; e.g. 404 sets the message
         // and throws, and the catch below counts the failure and keeps that message.
         if((responseCode = this.connection.getResponseCode()) >= 400 && responseCode <= 500) {
            this.error = "Image Not Found";
            throw new IOException(this.error);
         } else {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(6144);
            byte[] chunk = new byte[256];
         // Reading stops early when close() clears the loading flag
         if(this.loading) {
            while(true) {
               int read;
               if((read = this.inputStream.read(chunk, 0, chunk.length)) > 0) {
                  buffer.write(chunk, 0, read);
               }

               // Ends on end of stream (-1) or as soon as close() has cleared loading; a read of 0
               // bytes just loops again.
               if(read < 0 || !this.loading) {
                  break;
               }
            }
         }

         // When close() aborted the read, no Picture is built and getImage() keeps returning its
         // previous value.
         if(this.loading && this.inputStream != null) {
            System.out.print(buffer.size());
            this.tempimage = Picture.createImage(buffer.toByteArray(), 0, buffer.size());
         }

         failureCount = 0;
         }
      } catch (Exception e) {
         ++failureCount;
         this.error = e.getMessage();
      } finally {
         System.out.flush();
         // Runs on success and failure alike, so loading is false and both resources are closed
         // whenever run() returns.
         this.close();
      }

   }

   public final Picture getImage() {
      return this.tempimage;
   }
}
