/*
 * An ExtractorsFactory that yields one FLV extractor per call, reached through the shared INSTANCE
 * because the constructor is private.
 */
package flv;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/** Extractors factory that delegates to {@link FlvExtractor}. */
public final class FlvExtractorsFactory implements ExtractorsFactory {

  /** The shared factory instance. */
  public static final FlvExtractorsFactory INSTANCE = new FlvExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    // A new extractor on each call, so every stream keeps its own parsing state.
    return new Extractor[] {new FlvExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // Defers to the interface's default handling of the URI and response headers.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }

  private FlvExtractorsFactory() {}
}
