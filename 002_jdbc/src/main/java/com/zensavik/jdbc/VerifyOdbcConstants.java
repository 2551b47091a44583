/*
 * Generates a C program that checks whether each public field of OdbcConstants has the same value
 * as the C constant of the same name. main passes the output path to the constructor, which does
 * all the work. It reads the fields by reflection, writes the includes and the opening of a C
 * main, then one compare-and-print block per field, then an exit with exitCode. The generated
 * program prints OK or NG for each constant and exits with 1 if any differs. Any error is printed
 * as a stack trace and stops generation, leaving a partial or empty file.
 */
package com.zensavik.jdbc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;

/**
 * Compare each field of OdbcConstants with that of jdbcDef.h to check these values are equal each other.
 *
 */
public class VerifyOdbcConstants {

    public VerifyOdbcConstants(String s) {
        FileOutputStream fileoutputstream = null;
        try {
            fileoutputstream = new FileOutputStream(s);
            PrintWriter printwriter = new PrintWriter(fileoutputstream);
            Field field[] = Class.forName("com.zensavik.jdbc.OdbcConstants").getFields();
            System.out.println("No of fields = " + field.length);
            OdbcDef odbcdef = new OdbcDef();
            printwriter.println("#include <ttcommon.h>");
            printwriter.println("#include <assert.h>");
            printwriter.println("#include <zensavik.h>");
            printwriter.println("#include <ttodbc.h>");
            printwriter.println("#include <jdbcDef.h>");
            printwriter.println("#include <stdio.h>");
            printwriter.println("int main(int args, char **argv) {");
            printwriter.println("\tint exitCode=0;");
            printwriter.println("\tchar *ng = \"NG\";");
            printwriter.println("\tchar *ok = \"OK\";");
            printwriter.println("\tchar *state;");
            // For a field X whose int value is 5, this loop emits "if (X != 5)", which sets state
            // to NG and exitCode to 1, and then a printf of X's C value.
            for (int i = 0; i < field.length; i++) {
                printwriter.println("\tstate = ok;");
                printwriter.print("\tif (");
                printwriter.print(field[i].getName());
                printwriter.print(" != ");
                // A field that cannot be read as an int throws, and the generic catch below ends
                // generation at that point.
                printwriter.print(field[i].getInt(odbcdef));
                printwriter.println(") {");
                printwriter.println("\t\tstate = ng;");
                printwriter.println("\t\texitCode=1;");
                printwriter.println("\t}");
                // The doubled backslash writes a literal \n escape into the C string literal.
                printwriter.print("\tprintf(\"%s should be %d, %s\\n\", ");
                printwriter.print("\"");
                printwriter.print(field[i].getName());
                printwriter.print("\", (int)");
                printwriter.print(field[i].getName());
                printwriter.print(", state");
                printwriter.println(");");
            }

            printwriter.println("\tprintf(\"Return code = %d\\n\", exitCode);");
            printwriter.println("\texit(exitCode);");
            printwriter.println("}");
            // Closing the writer flushes its buffer; the finally block closes only the underlying
            // stream, so skipping this could leave the file empty.
            printwriter.close();
            return;
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return;
        } catch (ClassNotFoundException classnotfoundexception) {
            classnotfoundexception.printStackTrace();
            return;
        } catch (IllegalAccessException illegalaccessexception) {
            illegalaccessexception.printStackTrace();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        } finally {
            try {
                if (fileoutputstream != null)
                    fileoutputstream.close();
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Usage: " + VerifyOdbcConstants.class.getName() + "<C file>");
            System.exit(-1);
        }
        new VerifyOdbcConstants(args[0]);
    }

}
