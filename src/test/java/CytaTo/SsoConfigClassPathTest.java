/*
 * Checks that the no-argument constructor reads sso.conf from the folder of the WAJavaAPI.jar
 * entry on java.class.path, even when that entry comes second after another entry.
 */
package CytaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SsoConfigClassPathTest
{
	@Test
	void readsConfBesideJarOnClassPath( @TempDir Path dir ) throws Exception
	{
		Files.write( dir.resolve( "sso.conf" ), Arrays.asList( "portnumber 7100", "hostname sso.test" ) );
		// The jar file itself is never created here; the test only needs its folder, which holds
		// the written sso.conf.
		System.setProperty( "java.class.path", "lib" + File.pathSeparator + dir + File.separator + "WAJavaAPI.jar" );

		SsoConfig conf = new SsoConfig();
		assertEquals( 7100, conf.getPortNumber() );
		assertEquals( "sso.test", conf.getHostName() );
	}
}
