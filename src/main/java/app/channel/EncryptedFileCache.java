/*
 * Keeps one file's text content encrypted on disk through androidx EncryptedFile, for subclasses
 * to use as a string cache. The constructor fixes the file and a key alias string, and defers
 * building the EncryptedFile until readText or writeText first needs it. Reads and writes go
 * through UTF-8 buffered streams. Any failure is handed to g6.d_2.a() and swallowed rather than
 * thrown, and a read that fails also deletes the file.
 */
package app.channel;

import app.lambda.EncryptedFileFactory;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import androidx.security.crypto.EncryptedFile;

import kotlin.LazyKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public abstract class EncryptedFileCache {
   public final Context context;
   public final File file;
   public final String masterKeyAlias;
   /**
    * Holds the EncryptedFile built by EncryptedFileFactory on the first getValue; readText and
    * writeText share this one instance.
    */
   public final kotlin.Lazy encryptedFileProvider$delegate;

   public EncryptedFileCache(Context appContext, File file) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
      this.context = appContext;
      this.file = file;
      KeyGenParameterSpec spec = Q2.i_2.a;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spec, "AES256_GCM_SPEC");
      String alias = Q2.i_2.a(spec);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alias, "getOrCreate(...)");
      this.masterKeyAlias = alias;
      this.encryptedFileProvider$delegate = LazyKt.lazy(new EncryptedFileFactory(this, 20));
   }

   public final String readText() {
      File file = this.file;
      String result = null;
      Throwable error;
      load: {
         StringBuilder builder;
         BufferedReader reader;
         try {
            // A missing file is not an error: readText returns null without logging anything.
            if (!file.exists()) {
               return result;
            }

            builder = new StringBuilder();
            FileInputStream input = ((EncryptedFile)this.encryptedFileProvider$delegate.getValue()).openFileInput();
            Charset charset = Charsets.UTF_8;
            reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
         } catch (Throwable e) {
            error = e;
            break load;
         }

         try {
            for (Iterator iterator = TextStreamsKt.lineSequence(reader).iterator(); iterator.hasNext();) {
               String line = (String)iterator.next();
               // Every line, the last included, is followed by a line break.
               builder.append(line);
               // For a stored text "a\nb" this yields "a\nb\n", and an empty file yields the empty
               // string.
               builder.append('\n');
            }
         } catch (Throwable e) {
            // close the reader with the read failure as cause, then report the failure
            try {
               CloseableKt.closeFinally(reader, e);
               throw e;
            } catch (Throwable closeError) {
               // Whether the close fails or the rethrown read error arrives here, both paths end
               // in the shared logging below with one throwable.
               error = closeError;
               break load;
            }
         }

         try {
            CloseableKt.closeFinally(reader, null);
            return builder.toString();
         } catch (Throwable e) {
            error = e;
         }
      }

      g6.d_2.a().b("EncryptedFileCache - Failed to load cached file " + file.getName());
      g6.d_2.a().c(error);
      // Deleting the unreadable file makes the next readText find no file and return null instead
      // of failing again.
      if (file.exists()) {
         file.delete();
      }

      return result;
   }

   public final void writeText(String fileContent) {
      File file = this.file;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileContent, "fileContent");
      Throwable error;
      write: {
         Writer writer;
         try {
            if (file.exists()) {
               // EncryptedFile.openFileOutput refuses to open a file that already exists, so the
               // old file is removed first; a write therefore replaces the whole content.
               file.delete();
            }

            FileOutputStream output = ((EncryptedFile)this.encryptedFileProvider$delegate.getValue()).openFileOutput();
            Charset charset = Charsets.UTF_8;
            writer = new BufferedWriter(new OutputStreamWriter(output, charset), 8192);
         } catch (Throwable e) {
            error = e;
            break write;
         }

         try {
            writer.write(fileContent);
         } catch (Throwable e) {
            // close the writer with the write failure as cause, then report the failure
            try {
               CloseableKt.closeFinally(writer, e);
               throw e;
            } catch (Throwable closeError) {
               error = closeError;
               break write;
            }
         }

         try {
            CloseableKt.closeFinally(writer, null);
            return;
         } catch (Throwable e) {
            error = e;
         }
      }

      g6.d_2.a().b("EncryptedFileCache - Failed to write cache to file " + file.getName());
      // Write failures are only logged; callers get no signal that the content was not stored.
      g6.d_2.a().c(error);
   }
}
