package flv;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;

import java.util.Map;

/** Extractors factory that delegates to {@link FlvExtractor}. */
public final class FlvExtractorsFactory implements ExtractorsFactory {

  /** The shared factory instance. */
  public static final FlvExtractorsFactory INSTANCE = new FlvExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return FlvExtractor.a();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }

  private FlvExtractorsFactory() {}
}
