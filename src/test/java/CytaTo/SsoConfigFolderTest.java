/*
 * Checks how a folder's sso.conf is read. Keys match in any letter case, and only the first word
 * after a key is used as its value. A key with no value leaves its setting null, and "yes" does
 * not turn append mode on.
 */
package CytaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SsoConfigFolderTest
{
	@Test
	void readsFolderConfByItsRules( @TempDir Path dir ) throws Exception
	{
		// Each line covers one rule: mixed case, an extra word, a missing value, a non-boolean
		// word, a plain value, a non-numeric number, and a line placed after it.
		Files.write( dir.resolve( "sso.conf" ), Arrays.asList(
				"PortNumber 7100",
				"HOSTNAME sso.test extra",
				"apikey",
				"AppendMode yes",
				"serverid S1",
				"debuglevel x",
				"tokenversion 24" ) );

		SsoConfig conf = new SsoConfig( dir.toString() );
		assertEquals( 7100, conf.getPortNumber() );
		// "extra" on the same line is dropped, so only "sso.test" is kept.
		assertEquals( "sso.test", conf.getHostName() );
		assertNull( conf.getApiKey() );
		assertFalse( conf.getAppendMode() );
		assertEquals( "S1", conf.getServerID() );
		// The non-numeric debug level stops the load: the default stays, later lines are not read
		assertEquals( 4, conf.getDebugLevel() );
		assertNull( conf.getTokenVersion() );
	}
}
