/*
 * Checks the fallback when the folder has no sso.conf. The constructor prints a notice on standard
 * error and keeps defaults, port 7000 and a null API key. A file written afterwards is then
 * ignored even by a new instance.
 */
package CytaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SsoConfigFirstLoadTest
{
	@Test
	void failedFirstLoadBlocksLaterLoads( @TempDir Path dir ) throws Exception
	{
		PrintStream err = System.err;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// Standard error is captured so the notice can be checked; the finally block puts it back
		// even if the constructor throws.
		System.setErr( new PrintStream( said, true ) );
		SsoConfig missing;
		try {
			missing = new SsoConfig( dir.toString() );
		} finally {
			System.setErr( err );
		}
		assertTrue( said.toString().contains( "SSO: Default Configuration Used" ) );
		assertEquals( 7000, missing.getPortNumber() );
		assertNull( missing.getApiKey() );

		Files.write( dir.resolve( "sso.conf" ), Arrays.asList( "portnumber 7100" ) );
		// A fresh object still reports 7000, so the failed load is remembered beyond the first
		// instance.
		assertEquals( 7000, new SsoConfig( dir.toString() ).getPortNumber() );
	}
}
