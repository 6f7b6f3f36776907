#!/bin/sh
set -e
javac -d target/classes $(find stubs src/main/java -name '*.java')
jar cf target/EasyAntiSpam.jar -C target/classes me -C src/main/resources plugin.yml
java -cp target/EasyAntiSpam.jar:target/classes org.bukkit.Server alice <test/chat.txt |
	grep -oE '<.*|You.*' >target/out
diff test/expected.txt target/out
echo '1 passed, 0 failed'
