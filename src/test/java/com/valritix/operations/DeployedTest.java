package com.valritix.operations;

import com.valritix.operations.api.service.OperationsService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.sql.DataSource;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.importer.ExplodedImporter;
import org.jboss.shrinkwrap.api.spec.JavaArchive;

/**
 * Deploys the module as the build compiles it, and runs each test inside WildFly against
 * OperationsService as callers in the server find it. Subclasses run with the Arquillian runner
 * themselves, since the server finds tests by that annotation on the class.
 */
public abstract class DeployedTest {

	/**
	 * The module name in this lookup comes from the archive name operations.jar.
	 */
	@EJB(lookup = "java:global/operations/OperationsEjb!com.valritix.operations.api.service.OperationsService")
	protected OperationsService operations;

	@Resource(lookup = "java:jboss/datasources/ExampleDS")
	private DataSource dataSource;

	@Deployment
	public static JavaArchive deployment() {
		// Packs whatever the build left in target/classes, so the build must compile before the
		// tests run. DeployedTest is added because subclasses extend it inside the server.
		return ShrinkWrap.create(ExplodedImporter.class, "operations.jar").importDirectory("target/classes")
				.as(JavaArchive.class).addClass(DeployedTest.class);
	}

	/**
	 * Runs parameterised SQL against the module's database; returns the first column of the
	 * first row, or the update count.
	 */
	protected Object sql(String sql, Object... values) throws SQLException {
		try (Connection connection = dataSource.getConnection();
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are numbered from 1.
				statement.setObject(i + 1, values[i]);
			}
			// execute returns false when the statement produced an update count and no result set.
			if (!statement.execute()) {
				return statement.getUpdateCount();
			}
			try (ResultSet rows = statement.getResultSet()) {
				// Null when no row matches.
				return rows.next() ? rows.getObject(1) : null;
			}
		}
	}
}
